package com.tm.match.view.fragment.main.order;

import com.tm.match.common.api.URLs;

/**
 * 接单大厅“最新技能”页：用户最新上架的技能（技能名与起价），与“最新注册”页同样分页刷新。
 */
public class NewSkillFragment extends NewRegisterFragment {
    public static NewSkillFragment newInstance(String from) {
        return args(new NewSkillFragment(), from);
    }

    @Override
    String url() {
        return URLs.NEW_SKILL;
    }
}
