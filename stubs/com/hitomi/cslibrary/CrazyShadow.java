// Stand-in for CrazyShadow: gives a view a rounded background of the given colour and a shadow of
// the given colour and radius, drawn by the platform's elevation shadow (on every side, whatever
// the direction and implementation named).
package com.hitomi.cslibrary;

import android.graphics.drawable.GradientDrawable;
import android.content.Context;
import android.os.Build;
import android.view.View;

public class CrazyShadow {

    public static class Builder {
        private float shadowRadius, corner;
        private int background, baseShadowColor;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setImpl(String impl) {
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setBaseShadowColor(int baseShadowColor) {
            this.baseShadowColor = baseShadowColor;
            return this;
        }

        public void action(View view) {
            float density = view.getResources().getDisplayMetrics().density;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background);
            drawable.setCornerRadius(corner * density);
            view.setBackground(drawable);
            view.setElevation(shadowRadius * density);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.setOutlineAmbientShadowColor(baseShadowColor);
                view.setOutlineSpotShadowColor(baseShadowColor);
            }
        }
    }
}
