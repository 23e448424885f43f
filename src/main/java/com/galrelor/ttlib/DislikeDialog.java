/*
 * Shows the given filter words as a plain list dialog and hands the word the user taps to a
 * listener. The names are built in the words' order, so a row's position indexes straight back
 * into words, and a tap always closes the dialog, with or without a listener.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom dislike dialog: lists the filter words' names and hands the chosen word on.
 */
public class DislikeDialog extends Dialog {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Activity activity, final List<FilterWord> words) {
        super(activity);
        // Names are copied once here while words itself is read on each tap, so words must not
        // change while the dialog is open or rows and words fall out of step.
        List<String> names = new ArrayList<String>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(words.get(position));
                }
                dismiss();
            }
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }
}
