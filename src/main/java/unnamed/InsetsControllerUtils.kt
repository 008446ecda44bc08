package unnamed

import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/*
 * The screens draw edge to edge, so the bars show the colour behind them; these keep the bars'
 * icons readable on it (dark icons on a light colour, light icons on a dark one).
 */

fun WindowInsetsControllerCompat.applyStatusBarColor(color: Int) {
    isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) > 0.5
}

fun WindowInsetsControllerCompat.applyNavigationBarColor(color: Int) {
    isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(color) > 0.5
}
