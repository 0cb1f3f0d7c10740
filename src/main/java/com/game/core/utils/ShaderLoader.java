/*
 * Compiles a vertex and fragment shader from internal asset paths and returns the program, or null
 * when compilation fails.
 */
package com.game.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Compiles a shader pair from internal files.
 */
public class ShaderLoader {

    /**
     * Returns null, after logging the compiler's message, when the pair does not compile.
     */
    public static ShaderProgram load(String vertexPath, String fragmentPath, boolean pedantic) {
        // pedantic is a static libGDX flag, so the value set here stays in force for every
        // ShaderProgram built afterwards.
        ShaderProgram.pedantic = pedantic;
        ShaderProgram shader = new ShaderProgram(Gdx.files.internal(vertexPath), Gdx.files.internal(fragmentPath));
        if (!shader.isCompiled()) {
            Gdx.app.error("ShaderLoader", shader.getLog());
            // The failed program is disposed before null is returned, so callers only ever hold
            // programs that compiled.
            shader.dispose();
            return null;
        }
        return shader;
    }
}
