/*
 * Holds three rank values as strings, readable only through getters. Nothing here parses or
 * compares them, and toString prints all three, showing null for any that are unset.
 */
package com.dorvivex.saftjx.bean;

public class ScoreRankBean {

	String communityRank;//社区
	String unitRank;//单位
	String associationRank;//协会

	public String getCommunityRank() {
		return communityRank;
	}

	public String getUnitRank() {
		return unitRank;
	}

	public String getAssociationRank() {
		return associationRank;
	}

	@Override
	public String toString() {
		return "ScoreRankBean{" +
				"communityRank='" + communityRank + '\'' +
				", unitRank='" + unitRank + '\'' +
				", associationRank='" + associationRank + '\'' +
				'}';
	}
}
