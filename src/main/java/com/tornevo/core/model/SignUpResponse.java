package com.tornevo.core.model;

/** The answer to a sign-up: its status and message, and the new user with the session token. */
public class SignUpResponse {
    private int status;
    private String message;
    private User data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }

    /** The signed-up user as the server stored it. */
    public static class User {
        private String id;
        private String name;
        private String email;
        private String phone;
        private String image;
        private String token;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }

        public String getToken() {
            return token;
        }
    }
}
