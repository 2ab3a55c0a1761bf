// Stand-in: the data source a database's own driver would supply (a BaseDataSource subclass),
// here handing on to H2 over its JDBC API through H2ImplConnection.
package standin.h2;

import com.microsoft.jdbc.base.BaseImplConnection;
import com.microsoft.jdbcx.base.BaseDataSource;

public class H2DataSource extends BaseDataSource
{
	public H2DataSource ()
	{
		driverName = "H2";
	}

	protected BaseImplConnection createImplConnection ()
	{
		return new H2ImplConnection (exceptions);
	}
}
