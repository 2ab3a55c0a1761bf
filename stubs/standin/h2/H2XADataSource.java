// Stand-in: the XA data source a database's own driver would supply (a BaseXADataSource
// subclass), here handing on to H2 over its JDBC API through H2ImplConnection and, for the XA
// calls, H2ImplXAResource.
package standin.h2;

import com.microsoft.jdbc.base.BaseConnection;
import com.microsoft.jdbc.base.BaseImplConnection;
import com.microsoft.jdbcx.base.BaseImplXAResource;
import com.microsoft.jdbcx.base.BaseXADataSource;

/**
 * Every connection and XA resource it builds is backed by H2.
 */
public class H2XADataSource extends BaseXADataSource
{
	public H2XADataSource ()
	{
		driverName = "H2";
	}

	protected BaseImplConnection createImplConnection ()
	{
		return new H2ImplConnection (exceptions);
	}

	protected BaseImplXAResource createImplXAResource (BaseConnection conn)
	{
		return new H2ImplXAResource (this, conn);
	}
}
