package com.norrenia.lzcms.liveroom.entity;

/**
 * An answer of the live room's server, as LiveApi reads it: the room token that the room's calls send as
 * X-DFSX-RoomId.
 */
public class EnterRoomInfo {
    private String room_token;

    public String getRoom_token() {
        return room_token;
    }
}
