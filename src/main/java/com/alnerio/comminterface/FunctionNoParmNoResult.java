/*
 * Abstract named callable whose subclasses implement a body taking no parameter and returning
 * nothing.
 */
package com.alnerio.comminterface;

public abstract class FunctionNoParmNoResult extends Function{

	public FunctionNoParmNoResult(String name) {
		super(name);
	}
	
	/**
	 * 处理函数体
	 */
	public abstract void function();

}
