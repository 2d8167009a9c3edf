// Stand-in for AndEngine's SpriteBatch: an entity that shows the regions last submitted from one
// texture. draw(...) queues a region at a place; submit() makes the queued draws what the batch
// shows (a later submit replaces them).
//
// Read accessor for tests and the device runner: getDrawnRegions() gives what the batch shows
// now, in draw order, as SpriteBatch.Drawn items (region, x, y in the batch's local coordinates).
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpriteBatch extends Entity {

    /**
     * One region the batch shows, and where.
     */
    public static class Drawn {
        public final ITextureRegion region;
        public final float x;
        public final float y;

        Drawn(ITextureRegion pRegion, float pX, float pY) {
            region = pRegion;
            x = pX;
            y = pY;
        }
    }

    private final ITexture mTexture;
    private final List<Drawn> mQueued = new ArrayList<Drawn>();
    private List<Drawn> mDrawn = Collections.emptyList();

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        mTexture = pTexture;
    }

    public ITexture getTexture() {
        return mTexture;
    }

    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRed, float pGreen, float pBlue, float pAlpha) {
        mQueued.add(new Drawn(pTextureRegion, pX, pY));
    }

    public void submit() {
        mDrawn = Collections.unmodifiableList(new ArrayList<Drawn>(mQueued));
        mQueued.clear();
    }

    public List<Drawn> getDrawnRegions() {
        return mDrawn;
    }
}
