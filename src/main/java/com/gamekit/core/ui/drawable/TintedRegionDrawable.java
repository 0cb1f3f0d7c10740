/*
 * Draws a texture region as a fan of quads centred on the drawing bounds, so only the part swept
 * so far by the progress angle appears. draw multiplies the batch colour by the tint, then walks
 * the angle in wedges of at most 9 degrees. For each wedge it puts the centre in two vertices and
 * two edge points in the others, and sends the array as one textured quad. setEdgeVertex projects
 * each angle onto the bounding square, and setVertex maps that point to texture coordinates, so
 * the picture is cut rather than squeezed.
 */
package com.gamekit.core.ui.drawable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

/**
 * Draws a region tinted and scaled about its centre, cut to a pie that runs clockwise from twelve
 * o'clock through the progress angle (360, the default, draws it whole).
 */
public class TintedRegionDrawable extends BaseDrawable {

    /**
     * 45 is five steps, so wedge edges land exactly on the corners at 45, 135, 225 and 315
     * degrees.
     */
    private static final float STEP = 9f;

    private final TextureRegion region;
    private final Color tint = new Color(Color.WHITE);
    private final Color drawColor = new Color();
    /**
     * Four vertices of five floats each: x, y, packed colour, u and v. This is the layout
     * Batch.draw takes for one quad.
     */
    private final float[] vertices = new float[20];
    private float scaleX = 1f, scaleY = 1f;
    /**
     * Kept within 0 to 360 by setProgressAngle; at 0 the draw loop never runs and nothing is
     * drawn.
     */
    private float progressAngle = 360f;

    public TintedRegionDrawable(TextureRegion region) {
        this.region = region;
        setMinWidth(region.getRegionWidth());
        setMinHeight(region.getRegionHeight());
    }

    public void setTint(Color tint) {
        this.tint.set(tint);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setProgressAngle(float degrees) {
        progressAngle = MathUtils.clamp(degrees, 0f, 360f);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // Packed once for all vertices. drawColor is reused, so draw allocates no Color.
        float color = drawColor.set(batch.getColor()).mul(tint).toFloatBits();
        float halfWidth = width / 2f, halfHeight = height / 2f;
        float centerX = x + halfWidth, centerY = y + halfHeight;
        // The fan's first and last points share the centre, so each quad draws one triangle.
        setVertex(0, centerX, centerY, 0f, 0f, color);
        setVertex(3, centerX, centerY, 0f, 0f, color);
        // Example: a progress of 100 gives wedges starting at 0, 9, ... 99, twelve quads in all,
        // and the last one spans only 99 to 100.
        for (float from = 0f; from < progressAngle; from += STEP) {
            float to = Math.min(from + STEP, progressAngle);
            setEdgeVertex(1, from, centerX, centerY, halfWidth, halfHeight, color);
            setEdgeVertex(2, to, centerX, centerY, halfWidth, halfHeight, color);
            batch.draw(region.getTexture(), vertices, 0, 20);
        }
    }

    /**
     * Puts the vertex where the ray at this angle leaves the unscaled square, so the fan covers
     * the whole region at 360 (the steps of 9 degrees meet every corner).
     */
    private void setEdgeVertex(int index, float degrees, float centerX, float centerY, float halfWidth,
                               float halfHeight, float color) {
        // Using sin for x and cos for y makes 0 degrees point up and angles grow clockwise; at 90,
        // dx is 1 and the point is to the right.
        float dx = MathUtils.sinDeg(degrees), dy = MathUtils.cosDeg(degrees);
        // Stretches the unit direction until its larger component is 1, which puts it on the
        // square's edge. At 45 degrees dx and dy are about 0.707, reach is about 1.414, and the
        // point is the corner (1, 1).
        float reach = 1f / Math.max(Math.abs(dx), Math.abs(dy));
        float localX = dx * reach, localY = dy * reach;
        // Scale moves the vertex but not its texture coordinate, so scaling enlarges or shrinks
        // the picture about the centre.
        setVertex(index, centerX + localX * halfWidth * scaleX, centerY + localY * halfHeight * scaleY,
                localX, localY, color);
    }

    /**
     * localX and localY run from -1 to 1 across the unscaled region.
     */
    private void setVertex(int index, float x, float y, float localX, float localY, float color) {
        int i = index * 5;
        vertices[i] = x;
        vertices[i + 1] = y;
        vertices[i + 2] = color;
        // localX of -1 gives u and 1 gives u2.
        vertices[i + 3] = MathUtils.lerp(region.getU(), region.getU2(), (localX + 1f) / 2f);
        // The v range is flipped: localY of 1, the top, gives region.getV, and -1 gives getV2.
        vertices[i + 4] = MathUtils.lerp(region.getV2(), region.getV(), (localY + 1f) / 2f);
    }
}
