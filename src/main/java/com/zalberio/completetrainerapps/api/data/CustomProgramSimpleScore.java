/*
 * A serializable row of one user's score and stars, identified by user UID and name; scores
 * default to 0.
 */
package com.zalberio.completetrainerapps.api.data;

import java.io.Serializable;

public class CustomProgramSimpleScore implements Serializable {
	public int userUID;
	public String userName;
	public int score, stars;

	public CustomProgramSimpleScore() {
		score = 0;
		stars = 0;
	}

	public CustomProgramSimpleScore(int userUID, String userName, int score,
			int stars) {
		this.userUID = userUID;
		this.userName = userName;
		this.score = score;
		this.stars = stars;
	}
}
