/*
 * Holds random and telephone as text with getters only, so they are set by code in the same
 * package or by reflection. toString prints both.
 */
package com.dorvivex.saftjx.bean;

public class ResetPwdBean {
	String random;
	String telephone;

	public String getRandom() {
		return random;
	}

	public String getTelephone() {
		return telephone;
	}

	@Override
	public String toString() {
		return "ResetPwdBean{" +
				"random='" + random + '\'' +
				", telephone='" + telephone + '\'' +
				'}';
	}
}
