/*
 * Sends one random line of text to the nearest player once that player stands within 7 blocks of
 * the villager, then zeroes the behavior's timeLeft. Each call finds the nearest player within 50
 * blocks, checks the 7-block range, builds a prefixed message from two local arrays and delivers
 * it as a system message.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class ChatBehavior {

    /**
     * Called again and again with the same ActiveBehavior. Calls that return early change nothing,
     * so the message waits until a player comes close.
     */
    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        Player player = level.getNearestPlayer(villager, 50);

        if (player == null) return;

        // The 50-block search only finds a candidate. This tighter check is what gates the
        // message, so a player at 10 blocks leaves the behavior pending.
        if (villager.distanceTo(player) > 7) return;

        String[] messages = {
            "Help us...","What is this place?...","Please don't leave us...",
            "Something is wrong...","Have you seen the fog...",
            "Do you play along?...",
			"I lost my senses, it smells good in here...",
            "How could they do this to us?...",
            "Are you a machine?...",
            "I see in you something familiar...",
            "Everything falls apart...",
            "Everything starts at the beginning...",
			"Help me! I lost my child, it must be here somewhere...",
            "Hey, aren't other villagers acting weird lately. Am I the only sane person here...",
            "STOP stealing our blacksmiths!...",
			"This pain, it hurts.. Can it stop?...",
            "You think that this world is yours, that you can do everything you wish for. Your free will is in my hands!...",
            "Hey traveler, don't you have anything to offer as exchange, look! I've got emeralds...",
            "Party last night was crazy. My stomach hurts...",
            "I think I'll throw up...","Who did this to us?...",
            "Everything is fine. Why am I worrying about this?...",
            "Grab your senses...",
            "The void, why do we always see the pitch black. I WANT TO WAKE UP!...",
            "Our names! My name? Why can't i remeber my name?...",
            "After x778x-0 did this to us we c-c-caaan't... Think,... Control,... Remember,... The crane, look! It's the crane...",
            "It was never meant to be this easy.",
            "You have to ruin everything! Look what you've done to this world. Just leave already!...",
            "It isn't fair. You can do anything that you want while we are not allowed to...",
            "Stop looking at your monitor...",
            "Bro, hey bro, have you heard the story about the bite of 87. I heard that some kid got their head chopped by animatronic.",
            "HELL WITH YOU!...",
            "This is all B###S##T!...",
			"I will burn your house down!..",
        };


        String[] names = {
            "[Villager] ",
            "[GALRIFEN] "
        };

        // Math.random() is in [0,1), so scaling by the length and truncating always gives a valid
        // index: with two names, 0.73 * 2 = 1.46 becomes 1 and picks the second prefix.
        String name = names[(int)(Math.random() * names.length)];
        String msg = name + messages[(int)(Math.random() * messages.length)];

        // Only a ServerPlayer receives the message. timeLeft is zeroed below either way, so a
        // player of another type would end the behavior with nothing sent.
        if (player instanceof ServerPlayer sp) {
            sp.sendSystemMessage(Component.literal(msg));
        }

        behavior.timeLeft = 0;
    }
}
