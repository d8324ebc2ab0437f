// Stand-in for the game server's own class (net.minecraft.server 1.8.8), written from this plugin's calls: not the real one.
package net.minecraft.server.v1_8_R3;

/** An armor stand inside the game server: c saves its tags into a compound, f loads them back from one. */
public class EntityArmorStand {
    private final NBTTagCompound saved = new NBTTagCompound();

    public void c(NBTTagCompound compound) {
        compound.tags.putAll(saved.tags);
    }

    public void f(NBTTagCompound compound) {
        saved.tags.clear();
        saved.tags.putAll(compound.tags);
    }
}
