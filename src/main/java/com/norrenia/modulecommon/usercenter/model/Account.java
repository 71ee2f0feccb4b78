/*
 * Holds the signed-in account: the token, session id and name, free-form login info, and the
 * user's profile in UserBean. The token is read-only through getToken, while the session fields
 * and loginInfo are public and read or written directly. The user can be swapped with setUser.
 */
package com.norrenia.modulecommon.usercenter.model;

import java.util.Map;

/**
 * The signed-in account as the login cache keeps it.
 */
public class Account {
    private String token;
    public String sessionId;
    public String sessionName;
    /**
     * Values of any type keyed by name. It is null until it is assigned.
     */
    public Map<String, Object> loginInfo;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The profile: id, names, avatar, counts of fans, favourites, follows and received likes, and
     * the level's name and icon. It has no setters, so a changed profile means a new UserBean
     * passed to setUser.
     */
    public static class UserBean {
        private long id;
        private String username;
        private String nickname;
        private String avatar_url;
        private long fan_count;
        private long favorite_count;
        private long follow_count;
        private long receive_agreeable_count;
        private String user_level_icon_url;
        private String user_level_name;

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public long getFan_count() {
            return fan_count;
        }

        public long getFavorite_count() {
            return favorite_count;
        }

        public long getFollow_count() {
            return follow_count;
        }

        public long getReceive_agreeable_count() {
            return receive_agreeable_count;
        }

        public String getUser_level_icon_url() {
            return user_level_icon_url;
        }

        public String getUser_level_name() {
            return user_level_name;
        }
    }
}
