// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.util.EulerAngle;

/** An armor stand: its six poses, its flags, and its handle in the game server, which keeps its saved tags. */
public class CraftArmorStand extends CraftEntity implements ArmorStand {
    /**
     * This handle holds only saved tags, and the poses and flags live in the fields below, whereas
     * CraftBukkit reads and writes them on the game server's entity.
     */
    private final EntityArmorStand handle = new EntityArmorStand();
    private EulerAngle head = EulerAngle.ZERO;
    private EulerAngle body = EulerAngle.ZERO;
    private EulerAngle leftArm = EulerAngle.ZERO;
    private EulerAngle rightArm = EulerAngle.ZERO;
    private EulerAngle leftLeg = EulerAngle.ZERO;
    private EulerAngle rightLeg = EulerAngle.ZERO;
    private boolean small;
    private boolean arms;
    private boolean basePlate = true;
    private boolean gravity = true;
    private boolean visible = true;

    public CraftArmorStand() {
        super(EntityType.ARMOR_STAND);
    }

    public EntityArmorStand getHandle() {
        return handle;
    }

    @Override
    public EulerAngle getHeadPose() {
        return head;
    }

    @Override
    public void setHeadPose(EulerAngle pose) {
        head = pose;
    }

    @Override
    public EulerAngle getBodyPose() {
        return body;
    }

    @Override
    public void setBodyPose(EulerAngle pose) {
        body = pose;
    }

    @Override
    public EulerAngle getLeftArmPose() {
        return leftArm;
    }

    @Override
    public void setLeftArmPose(EulerAngle pose) {
        leftArm = pose;
    }

    @Override
    public EulerAngle getRightArmPose() {
        return rightArm;
    }

    @Override
    public void setRightArmPose(EulerAngle pose) {
        rightArm = pose;
    }

    @Override
    public EulerAngle getLeftLegPose() {
        return leftLeg;
    }

    @Override
    public void setLeftLegPose(EulerAngle pose) {
        leftLeg = pose;
    }

    @Override
    public EulerAngle getRightLegPose() {
        return rightLeg;
    }

    @Override
    public void setRightLegPose(EulerAngle pose) {
        rightLeg = pose;
    }

    @Override
    public boolean isSmall() {
        return small;
    }

    @Override
    public void setSmall(boolean small) {
        this.small = small;
    }

    @Override
    public boolean hasArms() {
        return arms;
    }

    @Override
    public void setArms(boolean arms) {
        this.arms = arms;
    }

    @Override
    public boolean hasBasePlate() {
        return basePlate;
    }

    @Override
    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    @Override
    public boolean hasGravity() {
        return gravity;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
