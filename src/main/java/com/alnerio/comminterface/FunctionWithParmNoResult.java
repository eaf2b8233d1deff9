/*
 * Abstract named callable whose subclasses implement a body taking one typed Param and returning
 * nothing.
 */
package com.alnerio.comminterface;

public abstract class FunctionWithParmNoResult<Param> extends Function{

	public FunctionWithParmNoResult(String name) {
		super(name);
	}
	
	/**
	 * 处理函数体
	 */
	public abstract void function(Param param);

}
