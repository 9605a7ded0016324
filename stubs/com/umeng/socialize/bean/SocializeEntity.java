// Stand-in for the Umeng social SDK's entity: the like count and status of one descriptor key,
// kept in memory.
package com.umeng.socialize.bean;

public class SocializeEntity {

    public boolean mInitialized;

    int likeCount;
    LIKESTATUS likeStatus = LIKESTATUS.UNLIKE;

    public int getLikeCount() {
        return likeCount;
    }

    public LIKESTATUS getLikeStatus() {
        return likeStatus;
    }

    /** Likes when not liked and takes the like back when liked. */
    public void toggleLike() {
        if (likeStatus == LIKESTATUS.LIKE) {
            likeStatus = LIKESTATUS.UNLIKE;
            likeCount--;
        } else {
            likeStatus = LIKESTATUS.LIKE;
            likeCount++;
        }
    }
}
