/*
 * Fills one list row from a MediaServiceBean by passing its code to the title view and its rules,
 * joined one per line, to the content view through setTextOrHide.
 */
package com.dravator.certification.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.modle_media_certification.R;

import app.holder.BaseItemHolder;
import tallavo.adapter.PermissionAdapter;

/**
 * One service permission of a certified media: the service code and the limits of its rules
 * ("code: value" per line).
 */
public class AuthPermissionHolder extends BaseItemHolder<PermissionAdapter, XYBaseViewHolder, MediaServiceBean> {

    public AuthPermissionHolder(PermissionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MediaServiceBean item, int position) {
        holder.setTextOrHide(R.id.tv_title, item.getCode());
        StringBuilder rules = new StringBuilder();
        if (item.getRule() != null) {
            for (RuleBean rule : item.getRule()) {
                // The newline goes before every rule except the first. Two rules a=1 and b=2 give
                // "a: 1\nb: 2", with no trailing break.
                if (rules.length() > 0) {
                    rules.append('\n');
                }
                rules.append(rule.getCode()).append(": ").append(rule.getValue());
            }
        }
        // A null or empty rule list leaves the builder empty, so null is passed rather than an
        // empty string.
        holder.setTextOrHide(R.id.tv_content, rules.length() == 0 ? null : rules.toString());
    }
}
