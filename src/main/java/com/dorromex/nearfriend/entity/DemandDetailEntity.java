/*
 * The outer class holds no fields of its own. Only its nested MemberBean carries data: the
 * poster's alias, email, and avatar in full and thumbnail form.
 */
package com.dorromex.nearfriend.entity;

/**
 * 需求详情，只用到发布人信息
 */
public class DemandDetailEntity {
    /**
     * Static, so it can be created without an instance of the outer class.
     */
    public static class MemberBean {
        private String alias;
        private String email;
        private String avatar;
        private String avatar_thumb;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }
    }
}
