// Stand-in for Mixin's applier: a Java agent that weaves the mods' @Inject handlers into their target classes as they load.
package org.spongepowered.asm.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;

public class MixinAgent {
    private static final String CALLBACK = "org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable";

    /**
     * A handler, copied into its target class, and where it is called: at HEAD of the method, or
     * before each call of invoke (owner, name, descriptor) in it.
     */
    private record Injection(MethodNode handler, String method, String desc, String[] invoke, boolean cancellable) {
    }

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        ClassLoader loader = MixinAgent.class.getClassLoader();
        Map<String, List<Injection>> injections = new HashMap<>();
        for (JsonObject mod : FabricLoader.getInstance().getAllMods()) {
            for (JsonElement configName : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
                JsonObject config = FabricLoader.readJson(loader.getResource(configName.getAsString())).getAsJsonObject();
                JsonObject refmap = config.has("refmap")
                        ? FabricLoader.readJson(loader.getResource(config.get("refmap").getAsString())).getAsJsonObject().getAsJsonObject("mappings")
                        : new JsonObject();
                // Only the config's mixins list is read; Mixin also applies its client and server
                // lists.
                for (JsonElement name : config.getAsJsonArray("mixins")) {
                    String mixin = (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
                    read(loader, mixin, refmap.has(mixin) ? refmap.getAsJsonObject(mixin) : new JsonObject(), injections);
                }
            }
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    return injections.containsKey(className) ? weave(bytes, injections.get(className)) : null;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }

    private static void read(ClassLoader loader, String mixin, JsonObject refs, Map<String, List<Injection>> injections) throws IOException {
        byte[] bytes;
        try (InputStream in = loader.getResourceAsStream(mixin + ".class")) {
            bytes = in.readAllBytes();
        }
        ClassNode raw = new ClassNode();
        new ClassReader(bytes).accept(raw, ClassReader.SKIP_CODE);
        String target = ((Type) ((List<?>) value(find(raw.invisibleAnnotations, Mixin.class), "value")).get(0)).getInternalName();
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(new ClassRemapper(node, new SimpleRemapper(mixin, target)), ClassReader.EXPAND_FRAMES);
        for (MethodNode handler : node.methods) {
            AnnotationNode inject = find(handler.invisibleAnnotations, Inject.class);
            if (inject == null) {
                continue;
            }
            // Only the first target method and the first At are used, though Inject takes arrays
            // of both.
            AnnotationNode at = (AnnotationNode) ((List<?>) value(inject, "at")).get(0);
            String[] method = resolve(refs, (String) ((List<?>) value(inject, "method")).get(0));
            // Any other at value, such as RETURN or TAIL, is woven at the method head here, where
            // Mixin injects before the returns.
            String[] invoke = "INVOKE".equals(value(at, "value")) ? resolve(refs, (String) value(at, "target")) : null;
            injections.computeIfAbsent(target, key -> new ArrayList<>())
                    .add(new Injection(handler, method[1], method[2], invoke, Boolean.TRUE.equals(value(inject, "cancellable"))));
        }
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, Class<?> type) {
        return annotations == null ? null : annotations.stream()
                .filter(annotation -> annotation.desc.equals(Type.getDescriptor(type))).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String key) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(key)) {
                return annotation.values.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Maps a name through the refmap, then splits "Lowner;name(descriptor)" into its three parts;
     * a missing part is null.
     */
    private static String[] resolve(JsonObject refs, String name) {
        String ref = refs.has(name) ? refs.get(name).getAsString() : name;
        int semicolon = ref.indexOf(';');
        int paren = ref.indexOf('(');
        String owner = ref.startsWith("L") && semicolon > 0 && (paren < 0 || semicolon < paren) ? ref.substring(1, semicolon) : null;
        int start = owner == null ? 0 : semicolon + 1;
        return new String[] {owner, ref.substring(start, paren < 0 ? ref.length() : paren), paren < 0 ? null : ref.substring(paren)};
    }

    private static byte[] weave(byte[] bytes, List<Injection> injections) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.EXPAND_FRAMES);
        for (Injection injection : injections) {
            node.methods.add(injection.handler());
            for (MethodNode method : node.methods) {
                if (!method.name.equals(injection.method()) || injection.desc() != null && !method.desc.equals(injection.desc())) {
                    continue;
                }
                if (injection.invoke() == null) {
                    method.instructions.insert(callback(node.name, method, injection));
                    continue;
                }
                for (AbstractInsnNode insn : method.instructions.toArray()) {
                    if (insn instanceof MethodInsnNode call && call.owner.equals(injection.invoke()[0])
                            && call.name.equals(injection.invoke()[1]) && call.desc.equals(injection.invoke()[2])) {
                        method.instructions.insertBefore(call, callback(node.name, method, injection));
                    }
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }

    /**
     * Calls the handler with the method's arguments that it takes and a new callback; when the
     * injection is cancellable, a cancelled callback's value is returned at once.
     */
    private static InsnList callback(String owner, MethodNode method, Injection injection) {
        MethodNode handler = injection.handler();
        InsnList insns = new InsnList();
        int callback = method.maxLocals++;
        insns.add(new TypeInsnNode(Opcodes.NEW, CALLBACK));
        insns.add(new InsnNode(Opcodes.DUP));
        // The callback is built with no arguments, unlike Mixin's, which takes the method name and
        // whether it is cancellable.
        insns.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK, "<init>", "()V"));
        insns.add(new VarInsnNode(Opcodes.ASTORE, callback));
        insns.add(new VarInsnNode(Opcodes.ALOAD, 0));
        Type[] args = Type.getArgumentTypes(method.desc);
        int handlerArgs = Type.getArgumentTypes(handler.desc).length - 1;
        List<Object> locals = new ArrayList<>(List.of(owner));
        for (int i = 0, slot = 1; i < args.length; slot += args[i++].getSize()) {
            if (i < handlerArgs) {
                insns.add(new VarInsnNode(args[i].getOpcode(Opcodes.ILOAD), slot));
            }
            locals.add(frameType(args[i]));
        }
        insns.add(new VarInsnNode(Opcodes.ALOAD, callback));
        boolean isPrivate = (handler.access & Opcodes.ACC_PRIVATE) != 0;
        insns.add(new MethodInsnNode(isPrivate ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL, owner, handler.name, handler.desc));
        if (injection.cancellable()) {
            LabelNode proceed = new LabelNode();
            insns.add(new VarInsnNode(Opcodes.ALOAD, callback));
            insns.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CALLBACK, "isCancelled", "()Z"));
            insns.add(new JumpInsnNode(Opcodes.IFEQ, proceed));
            insns.add(new VarInsnNode(Opcodes.ALOAD, callback));
            insns.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CALLBACK, "getReturnValue", "()Ljava/lang/Object;"));
            insns.add(new TypeInsnNode(Opcodes.CHECKCAST, Type.getReturnType(method.desc).getInternalName()));
            // The cast value is returned with ARETURN, where Mixin also unboxes primitive results
            // and returns from void methods.
            insns.add(new InsnNode(Opcodes.ARETURN));
            insns.add(proceed);
            insns.add(new FrameNode(Opcodes.F_NEW, locals.size(), locals.toArray(), 0, new Object[0]));
        }
        return insns;
    }

    private static Object frameType(Type type) {
        return switch (type.getSort()) {
            case Type.FLOAT -> Opcodes.FLOAT;
            case Type.LONG -> Opcodes.LONG;
            case Type.DOUBLE -> Opcodes.DOUBLE;
            case Type.OBJECT, Type.ARRAY -> type.getInternalName();
            default -> Opcodes.INTEGER;
        };
    }
}
