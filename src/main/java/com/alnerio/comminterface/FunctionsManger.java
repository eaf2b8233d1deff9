package com.alnerio.comminterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The named functions that screens register and call. Calling a name that nothing registered does nothing.
 */
public class FunctionsManger {
	private static final FunctionsManger INSTANCE = new FunctionsManger();
	private final Map<String, Function> functions = new HashMap<>();

	public static FunctionsManger getInstance() {
		return INSTANCE;
	}

	public FunctionsManger addFunction(Function function) {
		functions.put(function.functionName, function);
		return this;
	}

	/** Calls the function of that name with the parameter (ignored by functions that take none). */
	@SuppressWarnings("unchecked")
	public void invokeFunction(String name, Object param) {
		Function f = functions.get(name);
		if (f instanceof FunctionNoParmNoResult) {
			((FunctionNoParmNoResult) f).function();
		} else if (f instanceof FunctionNoParmWithResult) {
			((FunctionNoParmWithResult<Object>) f).function();
		} else if (f instanceof FunctionWithParmNoResult) {
			((FunctionWithParmNoResult<Object>) f).function(param);
		} else if (f instanceof FunctionWithMultiParmNoResult) {
			((FunctionWithMultiParmNoResult) f).function(param);
		} else if (f instanceof FunctionWithMultiParmWithResult) {
			((FunctionWithMultiParmWithResult<Object>) f).function(param);
		}
	}
}
