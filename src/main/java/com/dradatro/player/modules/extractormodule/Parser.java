package com.dradatro.player.modules.extractormodule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Parser {

    private Parser() {
    }

    public static class RegexException extends ParsingException {
        public RegexException(String message) {
            super(message);
        }
    }

    // The first group of the first match of pattern in input; the pattern is compiled with no flags.
    public static String matchGroup1(String pattern, String input) throws RegexException {
        Matcher matcher = Pattern.compile(pattern).matcher(input);
        if (matcher.find()) {
            return matcher.group(1);
        }
        throw new RegexException("No match for pattern: " + pattern);
    }
}
