/*
 * Replaces the platform key drawing with rounded rectangles and centred labels, coloured by
 * keyColor and keyTextColor, which FlorisBoard sets from the theme before redrawing.
 */
package hindi.chat.keyboard.ime.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.util.TypedValue

/**
 * The platform KeyboardView, drawing its keys in the theme's colours.
 */
class TextKeyboardView(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {
    var keyColor = Color.DKGRAY
    var keyTextColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        // This is a 3 dp inset on each side of a key and also the corner radius. At density 2 it
        // is 6 px.
        val gap = resources.displayMetrics.density * 3
        for (key in keyboard?.keys ?: return) {
            val left = paddingLeft + key.x.toFloat()
            val top = paddingTop + key.y.toFloat()
            paint.color = keyColor
            // Pressed keys draw at half opacity. The next key starts opaque again because setting
            // color also resets alpha.
            if (key.pressed) paint.alpha = 128
            canvas.drawRoundRect(left + gap, top + gap, left + key.width - gap, top + key.height - gap, gap, gap, paint)
            paint.color = keyTextColor
            // The baseline sits at the key's vertical middle plus half the text size, lifted by
            // the gap. A null label draws nothing.
            canvas.drawText(key.label?.toString() ?: "", left + key.width / 2f, top + (key.height + paint.textSize) / 2f - gap, paint)
        }
    }
}
