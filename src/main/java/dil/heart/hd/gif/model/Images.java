package dil.heart.hd.gif.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class Images {

    @a_2
    @c_2(a = "474x")
    private lowImage lowImage;

    private Orig orig;

    public Orig getOrig ()
    {
        return orig;
    }

    /**
     * Accessor names keep the lowercase "l", so callers must use setlowImage/getlowImage exactly.
     */
    public void setlowImage(dil.heart.hd.gif.model.lowImage lowImage) {
        this.lowImage = lowImage;
    }

    public lowImage getlowImage() {
        return lowImage;
    }

    public void setOrig (Orig orig)
    {
        this.orig = orig;
    }

    @Override
    public String toString()
    {
        // Prints orig before lowImage, which is the reverse of field order.
        return "ClassPojo [ orig = "+orig +",lowImage = "+lowImage+"]";
    }
}
