// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (Brigadier): a command line that can't run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
