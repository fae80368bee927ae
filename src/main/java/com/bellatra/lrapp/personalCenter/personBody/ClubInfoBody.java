/*
 * Pairs a club id with a club code, fixed at construction with no accessors.
 */
package com.bellatra.lrapp.personalCenter.personBody;

public class ClubInfoBody {

    private String clubId;
    private String clubCode;

    public ClubInfoBody(String clubId, String clubCode) {
        this.clubId = clubId;
        this.clubCode = clubCode;
    }

}
