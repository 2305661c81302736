/*
 * Holds the two withdrawal accounts, an Alipay account and a bank card, each with an account id,
 * the account and a review status as Strings. The nested classes share the same fields but are
 * separate types, so code that handles both must treat them apart. Both are Serializable, so
 * either account can be passed on alone.
 */
package com.tm.match.bean.usercenter;

import java.io.Serializable;

/** The withdrawal accounts. */
public class WithdrawBean {
    private AlipayBean alipay;
    private CardBean card;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public CardBean getCard() {
        return card;
    }

    /** The Alipay account and its review status. */
    public static class AlipayBean implements Serializable {
        private String account_id;
        private String account;
        private String status;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount() {
            return account;
        }

        public String getStatus() {
            return status;
        }
    }

    /** The bank card and its review status. */
    public static class CardBean implements Serializable {
        private String account_id;
        private String account;
        private String status;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount() {
            return account;
        }

        public String getStatus() {
            return status;
        }
    }
}
