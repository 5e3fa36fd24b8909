// Stand-in for Brigadier (command tree: registers literal/argument trees, parses and runs command lines).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() { this(new RootCommandNode<>()); }

    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }

    public ParseResults<S> parse(StringReader reader, S source) {
        return parseNodes(root, reader, source, new LinkedHashMap<>(), new ArrayList<>(), reader.getString());
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, List<CommandNode<S>> path, String input) {
        int start = reader.getCursor();
        int space = reader.getString().indexOf(' ', start);
        String word = reader.getString().substring(start, space < 0 ? reader.getTotalLength() : space);
        List<CommandNode<S>> candidates = new ArrayList<>();
        CommandNode<S> literal = node.getChild(word);
        if (literal instanceof LiteralCommandNode) candidates.add(literal);
        else for (CommandNode<S> c : node.getChildren()) if (c instanceof ArgumentCommandNode) candidates.add(c);
        ParseResults<S> best = null;
        CommandNode<S> failedNode = null;
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : candidates) {
            if (!child.canUse(source)) continue;
            StringReader r = new StringReader(reader);
            Object value;
            try {
                value = child.parse(r);
                if (r.canRead() && r.peek() != ' ') throw r.error("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                if (failure == null || e.cursor > failure.cursor) { failure = e; failedNode = child; }
                continue;
            } catch (RuntimeException e) {
                CommandSyntaxException ex = r.error(String.valueOf(e.getMessage()));
                if (failure == null) { failure = ex; failedNode = child; }
                continue;
            }
            Map<String, Object> a = new LinkedHashMap<>(args);
            if (child instanceof ArgumentCommandNode) a.put(child.getName(), value);
            List<CommandNode<S>> p = new ArrayList<>(path);
            p.add(child);
            ParseResults<S> result;
            if (r.canRead(2)) {
                r.skip();
                result = parseNodes(child, r, source, a, p, input);
            } else {
                if (r.canRead()) r.skip();
                result = new ParseResults<>(new CommandContext<>(source, input, a, child.getCommand()), p, r, ParseResults.one(child, null));
            }
            if (best == null || result.complete() && !best.complete()
                || result.complete() == best.complete() && result.getReader().getCursor() > best.getReader().getCursor()) best = result;
        }
        if (best != null && (best.complete() || failure == null)) return best;
        if (best != null && best.getReader().getCursor() >= (failure.cursor < 0 ? 0 : failure.cursor)) return best;
        return new ParseResults<>(new CommandContext<>(source, input, args, node.getCommand()), path, reader, ParseResults.one(failedNode, failure));
    }

    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw new CommandSyntaxException(parse.getNodes().isEmpty() ? "Unknown command" : "Incorrect argument for command", reader.getString(), reader.getCursor());
        }
        CommandContext<S> ctx = parse.getContext();
        if (ctx.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command", reader.getString(), reader.getCursor());
        return ctx.getCommand().run(ctx);
    }
}
