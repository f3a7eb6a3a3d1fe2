package com.mellavio.createworldofgearscore.event;

import com.mellavio.createworldofgearscore.config.CoreConfig;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/**
 * Drop changes. The option is read on every death, so a change applies to the next drop.
 */
public final class DropTweaks {
    private DropTweaks() {
    }

    /**
     * Tops the shells up to two rather than adding two, so a shulker that already dropped shells
     * gets only what is missing.
     */
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!CoreConfig.SHULKERS_DROP_TWO_SHELLS.get() || !(event.getEntity() instanceof Shulker shulker)) {
            return;
        }

        int shells = 0;
        for (ItemEntity drop : event.getDrops()) {
            if (drop.getItem().is(Items.SHULKER_SHELL)) {
                shells += drop.getItem().getCount();
            }
        }

        if (shells < 2) {
            event.getDrops().add(new ItemEntity(shulker.level(), shulker.getX(), shulker.getY(), shulker.getZ(),
                    new ItemStack(Items.SHULKER_SHELL, 2 - shells)));
        }
    }
}
