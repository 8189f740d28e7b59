// Stand-in for Forge 54: the game's folders.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    // The game folder: the working directory, unless a test sets another.
    public static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        try {
            // Creates the folder on every call; in Forge, get only returns a path made at startup.
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
