/*
 * Carries five activity counts as text, with no setters, so only code in this package or
 * reflection can assign them. toString lists all five fields and prints null for any field left
 * unset.
 */
package com.dorvivex.saftjx.bean;

public class ActiveSummaryBean {
	String activityTotal;
	String underway;//进行中
	String finished;//已结束
	String notbegin;//报名中
	String scorealread;

	public String getScorealread() {
		return scorealread;
	}

	public String getActivityTotal() {
		return activityTotal;
	}

	public String getUnderway() {
		return underway;
	}

	public String getFinished() {
		return finished;
	}

	public String getNotbegin() {
		return notbegin;
	}

	@Override
	public String toString() {
		return "ActiveSummaryBean{" +
				"activityTotal='" + activityTotal + '\'' +
				", underway='" + underway + '\'' +
				", finished='" + finished + '\'' +
				", notbegin='" + notbegin + '\'' +
				", scorealread='" + scorealread + '\'' +
				'}';
	}
}
