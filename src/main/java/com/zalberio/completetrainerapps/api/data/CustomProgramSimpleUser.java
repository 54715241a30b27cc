/*
 * Pairs a user's numeric UID with their display name; the empty constructor leaves both unset.
 */
package com.zalberio.completetrainerapps.api.data;

public class CustomProgramSimpleUser {
	public int userUID;
	public String userName;

	public CustomProgramSimpleUser() {

	}

	public CustomProgramSimpleUser(int userUID, String userName) {
		this.userUID = userUID;
		this.userName = userName;
	}
}
