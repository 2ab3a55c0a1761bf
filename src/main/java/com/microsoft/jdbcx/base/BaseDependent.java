package com.microsoft.jdbcx.base;

// Interface BaseDependent
//
// A wrapper (statement, result set, database metadata) that depends on a
// BaseConnectionWrapper and is kept in one of its BaseDependents registries.

public interface BaseDependent
{
	// Makes the wrapper behave as closed, without closing the real object.

	public void doClose ();

	// Returns the real (wrapped) object.

	public Object realObject ();
}
