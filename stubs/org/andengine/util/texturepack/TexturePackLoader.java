// Stand-in for AndEngine's TexturePackLoader, reading the project's own plain pack format:
//   <texture file="menu.png" width="W" height="H">
//       <region id="2" x=".." y=".." width=".." height=".."/> ...
//   </texture>
// The image is the asset folder + file and must exist. The pack's texture is named after the
// image, each region "xmlAsset#id" (for the regions' toString()).
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class TexturePackLoader {

    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;

    public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
    }

    public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath) throws TexturePackParseException {
        try {
            Element root;
            InputStream in = mAssetManager.open(pAssetPath);
            try {
                root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            } finally {
                in.close();
            }
            if (!"texture".equals(root.getTagName())) {
                throw new TexturePackParseException("No <texture> in " + pAssetPath);
            }
            String image = pAssetBasePath + root.getAttribute("file");
            // The image is opened only to check that it exists; unlike AndEngine's loader, no
            // bitmap is read into the texture here.
            mAssetManager.open(image).close();

            // Texture options are fixed at DEFAULT, while AndEngine's loader takes the filtering
            // and wrapping options from the pack file.
            BitmapTextureAtlas texture = new BitmapTextureAtlas(mTextureManager,
                    Integer.parseInt(root.getAttribute("width")), Integer.parseInt(root.getAttribute("height")), TextureOptions.DEFAULT);
            texture.setAreaName(0, 0, texture.getWidth(), texture.getHeight(), image);
            TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            NodeList regions = root.getElementsByTagName("region");
            for (int i = 0; i < regions.getLength(); i++) {
                Element region = (Element) regions.item(i);
                int id = Integer.parseInt(region.getAttribute("id"));
                int x = Integer.parseInt(region.getAttribute("x"));
                int y = Integer.parseInt(region.getAttribute("y"));
                int width = Integer.parseInt(region.getAttribute("width"));
                int height = Integer.parseInt(region.getAttribute("height"));
                texture.setAreaName(x, y, width, height, pAssetPath + "#" + id);
                library.put(id, new TextureRegion(texture, x, y, width, height));
            }
            return new TexturePack(texture, library);
        } catch (TexturePackParseException e) {
            throw e;
        } catch (Exception e) {
            throw new TexturePackParseException(e);
        }
    }
}
