package com.alnerio.comminterface;

/**
 * A function registered by name with FunctionsManger, so one screen can call code another screen gave it.
 */
public abstract class Function {
	public final String functionName;

	public Function(String name) {
		this.functionName = name;
	}
}
