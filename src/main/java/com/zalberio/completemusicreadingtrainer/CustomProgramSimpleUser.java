/*
 * Pairs a user id with a user name; the no-argument constructor leaves the id at 0 and the name
 * null.
 */
package com.zalberio.completemusicreadingtrainer;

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
