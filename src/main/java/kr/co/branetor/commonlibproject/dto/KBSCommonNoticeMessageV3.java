/*
 * Concrete notice and button classes, filled by KBSCommonConfig.makeResData through their setters
 * and read through the two notice interfaces. The button keeps force_exit as its raw string and
 * turns it into a boolean only in isForceExit.
 */
package kr.co.branetor.commonlibproject.dto;

import java.util.List;

public class KBSCommonNoticeMessageV3 implements KBSCommonNoticeMessage {
    private static final long serialVersionUID = -3125202659196989624L;

    String title;

    String message;

    List<Kbscommon_NoticeButtonV3> buttons;

    /**
     * The interface getters read the snake_case fields: getText returns button_title.
     */
    public static class Kbscommon_NoticeButtonV3 implements KBSCommonNoticeButton {
        private static final long serialVersionUID = -5802046021708526921L;

        String button_title;

        // Y: 강제 종료
        String force_exit;

        String open_target;

        // 이동 URL 주소
        String url;

        public String getButton_title() {
            return button_title;
        }

        public void setButton_title(String button_title) {
            this.button_title = button_title;
        }

        public String getForce_exit() {
            return force_exit;
        }

        public void setForce_exit(String force_exit) {
            this.force_exit = force_exit;
        }

        public String getOpen_target() {
            return open_target;
        }

        public void setOpen_target(String open_target) {
            this.open_target = open_target;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getText() {
            return button_title;
        }

        @Override
        public boolean isForceExit() {
            // Only the exact value "Y" gives true; null, "", "y" and "N" all give false.
            return (force_exit != null) && force_exit.equals("Y");
        }

        @Override
        public String getOpenTarget() {
            return open_target;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List<? extends KBSCommonNoticeButton> getButtons() {
        // Returns the stored list itself, which is null until setButtons is called.
        return buttons;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButtons(List<Kbscommon_NoticeButtonV3> buttons) {
        this.buttons = buttons;
    }
}
