/*
 * Abstract named callable whose subclasses implement a body taking no parameter and returning a
 * Result.
 */
package com.alnerio.comminterface;

public abstract class FunctionNoParmWithResult<Result> extends Function{

	public FunctionNoParmWithResult(String name) {
		super(name);
	}

	/**
	 * 处理函数体
	 */
	public abstract Result function();

}
