package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import util.DecemberDecorationSingletons;

/**
 * A Paint whose extra constructors also install a PorterDuff transfer mode. Its setAlpha passes
 * the value through DecemberDecorationSingletons.clamp with bounds 0 and 255 and takes a
 * version-dependent path, while setTextLocales does nothing.
 */
public class CompatPaint extends Paint
{
    public CompatPaint()
    {
        super();
    }

    public CompatPaint(int flags)
    {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode)
    {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode)
    {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a)
    {
        if (Build.VERSION.SDK_INT < 30)
        {
            // Before API 30 the alpha is written into the top byte of the color
            setColor( (getColor() & 0xFFFFFF) | ((DecemberDecorationSingletons.clamp(a,0,255) << 24)));
        }
        else
        {
            super.setAlpha(DecemberDecorationSingletons.clamp(a,0,255));
        }
    }

    @Override
    public void setTextLocales(LocaleList locales)
    {
        // intentionally ignored
    }
}
