package com.tm.match.bean;

import java.util.List;

/** One page of red-packet grabs and whether more follow. */
public class RedBean {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One grab: who grabbed how much from whose red packet. */
    public static class DataDTO {
        private UserDTO user;
        private String amount;
        private Red_packetDTO red_packet;

        public UserDTO getUser() {
            return user;
        }

        public String getAmount() {
            return amount;
        }

        public Red_packetDTO getRed_packet() {
            return red_packet;
        }

        /** A user. */
        public static class UserDTO {
            private String nick_name;
            private String header_img;

            public String getNick_name() {
                return nick_name;
            }

            public String getHeader_img() {
                return header_img;
            }
        }

        /** The red packet grabbed from. */
        public static class Red_packetDTO {
            private UserDTO user;

            public UserDTO getUser() {
                return user;
            }
        }
    }
}
