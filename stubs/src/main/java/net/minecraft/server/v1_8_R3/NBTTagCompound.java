// Stand-in for the game server's own class (net.minecraft.server 1.8.8), written from this plugin's calls: not the real one.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** Named integer tags; a missing tag reads 0. */
public class NBTTagCompound {
    /**
     * Only integer tags fit here; the game's compound holds every tag type.
     */
    final Map<String, Integer> tags = new HashMap<>();

    public void setInt(String key, int value) {
        tags.put(key, value);
    }

    public int getInt(String key) {
        return tags.getOrDefault(key, 0);
    }
}
