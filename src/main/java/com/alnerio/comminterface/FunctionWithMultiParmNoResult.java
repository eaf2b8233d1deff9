/*
 * Abstract named callable whose subclasses implement a body taking any number of untyped arguments
 * and returning nothing.
 */
package com.alnerio.comminterface;

public abstract class FunctionWithMultiParmNoResult extends Function {

	public FunctionWithMultiParmNoResult(String name) {
		super(name);
	}
	
	/**
	 * 处理函数体
	 */
	public abstract void function(Object... params);

}
