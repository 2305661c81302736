package com.tm.match.bean.login;

/** Jobs to pick from. */
public class TagBean {
    /** One job. */
    public static class JobsDTO {
        private String job;

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
