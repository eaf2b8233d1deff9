/*
 * Abstract named callable whose subclasses implement a body taking any number of untyped arguments
 * and returning a Result.
 */
package com.alnerio.comminterface;

public abstract class FunctionWithMultiParmWithResult<Result> extends Function {

	public FunctionWithMultiParmWithResult(String name) {
		super(name);
	}
	
	/**
	 * 处理函数体
	 */
	public abstract Result function(Object... params);

}
