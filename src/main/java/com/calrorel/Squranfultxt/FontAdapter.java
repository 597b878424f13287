/*
 * Shows a grid of font thumbnails and, when one is tapped, makes that font the active reading
 * font. The font is chosen by list position: position p maps to the asset font(p+1).arc. bindView
 * starts an asynchronous Picasso load of each thumbnail, or shows a placeholder for a resource id
 * of 0. A tap goes to saveFontPath, which writes the path to the "MyPrefs" preferences, copies it
 * into the static Activity_WebView.fontPath and then calls ThemeSettingsDialog.refreshPageStyle.
 * FontViewHolder looks up the item views once per inflated row and gives each thumbnail its own
 * ripple background.
 */
package com.calrorel.Squranfultxt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Each element is cast to Integer in bindView, so every entry must be a drawable resource id,
     * with 0 meaning no thumbnail; the list size sets the number of fonts offered.
     */
    private final List items;

    public FontAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The path is stored under "fontPath" with apply(), which updates the in-memory preferences at
     * once and writes to disk later; the static field is then set before refreshPageStyle runs.
     */
    private void saveFontPath(String path, View v) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("fontPath", path);
        editor.apply();
        Activity_WebView.fontPath = path;
        ThemeSettingsDialog.refreshPageStyle(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((FontViewHolder) holder, position);
    }

    public void bindView(FontViewHolder viewHolder, int position) {
        int thumbnailId;
        // Determine the font path.
        String fontPath = "file:///android_asset/customfont/font" + (position+1) + ".arc";

        // The thumbnail is loaded only when the context is a live Activity; otherwise the views
        // keep their recycled state, but the number and tap handler below are still set.
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
            viewHolder.thumbnail.setVisibility(View.GONE);

            // A resource ID of 0 means no thumbnail; use the placeholder directly.
            thumbnailId = (Integer) items.get(position);
            if (thumbnailId != 0) {
                // Success and error both hide the spinner and reveal the ImageView, so the
                // indicator never stays visible once Picasso finishes.
                Picasso.get().load(thumbnailId).into(viewHolder.thumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.loadingIndicator.setVisibility(View.GONE);
                        viewHolder.thumbnail.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onError(Exception e) {
                        viewHolder.loadingIndicator.setVisibility(View.GONE);
                        viewHolder.thumbnail.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Directly load the placeholder and hide the loading indicator.
                viewHolder.loadingIndicator.setVisibility(View.GONE);
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                viewHolder.thumbnail.setImageResource(DrawableIds.placeholderImage);
            }
        }

        viewHolder.numberText.setText((position + 1) + "");
        // The listener captures this binding's fontPath and is replaced on every bind, so a
        // recycled holder always saves the path for its current position.
        viewHolder.thumbnail.setOnClickListener(v -> {
            saveFontPath(fontPath, v);
        });
    }





    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.fontItemLayout, parent, false);
        return new FontViewHolder(view);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView numberText;
        public ProgressBar loadingIndicator;
        public FontViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(ViewIds.fontThumbnail);
            Drawable rippleDrawable = ContextCompat.getDrawable(view.getContext(), DrawableIds.rippleBackground);
            int rippleColor = Color.parseColor("#FF0000");

// Create a new RippleDrawable with the color list and the original background
            RippleDrawable newRipple = new RippleDrawable(ColorStateList.valueOf(rippleColor), rippleDrawable, null);
            thumbnail.setBackground(newRipple);

            numberText = view.findViewById(ViewIds.fontNumber);
            loadingIndicator = view.findViewById(ViewIds.fontProgress);
        }
    }
}
