/*
 * A base radio group that turns a list of items into radio buttons, with subclasses supplying each
 * button's label. populate rebuilds the group together with two maps between each generated view
 * id and its item, so a checked id can be mapped to its item and an item to its id. clearItems
 * empties the group and both maps.
 */
package app.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kr.co.branetor.kplayer.R;

import player.ui.controls.VisibilityAware;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public abstract class OptionRadioGroup extends RadioGroup implements VisibilityAware {
    public HashMap idToItem;
    public HashMap itemToId;

    public OptionRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initMaps();
    }

    public abstract String getLabel(Object obj);

    public void initMaps() {
        this.idToItem = new HashMap();
        this.itemToId = new HashMap();
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE && getChildCount() > 0) {
            // Sending a focus event from the first button lets accessibility services land on the
            // options as soon as the group appears.
            getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public final void clearItems() {
        removeAllViews();
        this.idToItem.clear();
        this.itemToId.clear();
        setOnCheckedChangeListener(null);
    }

    public final void populate(List list, Object obj) {
        removeAllViews();
        this.idToItem.clear();
        this.itemToId.clear();
        // The check listener is removed before any button is added, so the setChecked calls below
        // do not fire it. A caller has to attach its listener again after populate.
        setOnCheckedChangeListener(null);
        LayoutInflater from = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            Object obj2 = list.get(i);
            boolean equals = obj2.equals(obj);
            String label = getLabel(obj2);
            if (label == null) {
                label = UUID.randomUUID().toString();
            }
            // Ids mix the label hash with the index. A label hashing to 100 at index 2 gets 122,
            // so equal labels at different positions get different ids.
            int abs = Math.abs(label.hashCode() + (i * 11));
            RadioButton radioButton = (RadioButton) from.inflate(R.layout.components_menu_radio_button, this, false);
            radioButton.setText(label);
            radioButton.setId(abs);
            // Only an item equal to obj starts checked, so a null obj checks none. A null item in
            // the list throws on equals.
            radioButton.setChecked(equals);
            this.idToItem.put(Integer.valueOf(abs), obj2);
            // A duplicate item keeps only its last id in itemToId, while idToItem holds one entry
            // per button.
            this.itemToId.put(obj2, Integer.valueOf(abs));
            addView(radioButton);
        }
    }
}
