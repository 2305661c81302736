/*
 * Holds the task centre response: two money strings, a task list, a daily task list, an own_days
 * count, an isSign flag and the cash of each of the seven sign-in days. Both task types have the
 * same fields, and status is the only field with a setter, so a claim can update a row in place.
 * The seven cash values are separate fields, not a list, so a day number has to be matched to its
 * getter by hand.
 */
package com.tm.match.bean;

import java.util.List;

/** The task centre: balance, tasks, daily tasks and the sign-in row. */
public class TaskBean {
    /**
     * A String, like money, so any arithmetic means parsing it first.
     */
    private String balance;
    private String money;
    private List<TasksDTO> tasks;
    private List<DaysDTO> days;
    /**
     * An int that defaults to 0 when absent.
     */
    private int own_days;
    /**
     * An int flag that defaults to 0 when absent.
     */
    private int isSign;
    /**
     * Null when absent, so every getCashSignN call needs a null check on this object first.
     */
    private ConfigsDTO configs;

    public String getBalance() {
        return balance;
    }

    public String getMoney() {
        return money;
    }

    public List<TasksDTO> getTasks() {
        return tasks;
    }

    public List<DaysDTO> getDays() {
        return days;
    }

    public int getOwn_days() {
        return own_days;
    }

    public int getIsSign() {
        return isSign;
    }

    public ConfigsDTO getConfigs() {
        return configs;
    }

    /** The cash of each of the seven sign-in days. */
    public static class ConfigsDTO {
        private String cashSign1;
        private String cashSign2;
        private String cashSign3;
        private String cashSign4;
        private String cashSign5;
        private String cashSign6;
        private String cashSign7;

        public String getCashSign1() {
            return cashSign1;
        }

        public String getCashSign2() {
            return cashSign2;
        }

        public String getCashSign3() {
            return cashSign3;
        }

        public String getCashSign4() {
            return cashSign4;
        }

        public String getCashSign5() {
            return cashSign5;
        }

        public String getCashSign6() {
            return cashSign6;
        }

        public String getCashSign7() {
            return cashSign7;
        }
    }

    /** One task; status -1 to do, 0 to claim, 1 claimed. */
    public static class TasksDTO {
        private int id;
        /**
         * Distinct from id, so keep both when acting on a task.
         */
        private int record_id;
        private String title;
        private String amount;
        /**
         * Set through setStatus below, for example from 0 to 1 once claimed, so the list can be
         * redrawn without a refetch.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** One daily task; status -1 to do, 0 to claim, 1 claimed. */
    public static class DaysDTO {
        private int id;
        private int record_id;
        private String title;
        private String amount;
        private int status;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
