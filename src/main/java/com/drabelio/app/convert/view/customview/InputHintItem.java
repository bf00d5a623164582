package com.drabelio.app.convert.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabelio.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compound view pairing a button with a hint label, both filled from the InputHintItem XML
 * attributes. The constructor inflates the layout into itself, looks up both children and applies
 * the input and hint attributes; the getters and setters then read and write the displayed text
 * directly.
 */
public final class InputHintItem extends LinearLayout {
    private Button inputButton;
    private TextView hintView;

    public InputHintItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Inflating with this as root attaches the layout's views as children, which is why
        // btn_input and tv_hint are found on this view.
        inflate(context, R.layout.view_input_hint, this);
        View findViewById = findViewById(R.id.btn_input);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.btn_input)");
        this.inputButton = (Button) findViewById;
        View findViewById2 = findViewById(R.id.tv_hint);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_hint)");
        this.hintView = (TextView) findViewById2;
        TypedArray it = context.obtainStyledAttributes(attrs, R.styleable.InputHintItem);
        Intrinsics.checkNotNullExpressionValue(it, "context.obtainStyledAttr\u2026.styleable.InputHintItem)");
        // An absent attribute gives null, which TextView shows as empty text.
        this.inputButton.setText(it.getString(R.styleable.InputHintItem_input));
        this.hintView.setText(it.getString(R.styleable.InputHintItem_hint));
        // The TypedArray must be recycled after reading so the framework can reuse it; both values
        // are read before this point.
        it.recycle();
    }

    public final String getHint() {
        // Returns whatever text is displayed, including text set through the XML attribute.
        return this.hintView.getText().toString();
    }

    public final String getInput() {
        return this.inputButton.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // LinearLayout does not pass the enabled state to its children, so both are updated by
        // hand to match.
        this.inputButton.setEnabled(enabled);
        this.hintView.setEnabled(enabled);
    }

    public final void setHint(String newHint) {
        Intrinsics.checkNotNullParameter(newHint, "newHint");
        this.hintView.setText(newHint);
    }

    public final void setInput(String newInput) {
        Intrinsics.checkNotNullParameter(newInput, "newInput");
        this.inputButton.setText(newInput);
    }
}
