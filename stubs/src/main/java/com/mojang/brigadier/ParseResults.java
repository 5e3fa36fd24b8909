// Stand-in for Brigadier (outcome of parsing a command line).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final List<CommandNode<S>> nodes;
    private final StringReader reader;
    private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

    public ParseResults(CommandContext<S> context, List<CommandNode<S>> nodes, StringReader reader, Map<CommandNode<S>, CommandSyntaxException> exceptions) {
        this.context = context;
        this.nodes = nodes;
        this.reader = reader;
        this.exceptions = exceptions;
    }

    public CommandContext<S> getContext() { return context; }
    public List<CommandNode<S>> getNodes() { return nodes; }
    public StringReader getReader() { return reader; }
    public Map<CommandNode<S>, CommandSyntaxException> getExceptions() { return exceptions; }

    boolean complete() { return !reader.canRead(); }

    static <S> Map<CommandNode<S>, CommandSyntaxException> one(CommandNode<S> node, CommandSyntaxException e) {
        Map<CommandNode<S>, CommandSyntaxException> m = new LinkedHashMap<>();
        if (e != null) m.put(node, e);
        return m;
    }
}
