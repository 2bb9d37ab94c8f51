package com.ixnotec.tkjj.dr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plays Unity's part, since the engine can't run here: starts MainActivity as a phone would, then
 * makes the calls listed in the file named by -Dunity.calls, one a line, the method's name and its
 * arguments separated by tabs. A line naming a no-argument method of ActivityController (pause,
 * stop, restart, start, resume) goes to the controller instead.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		for(String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls"))))
		{
			if(line.isEmpty())
			{
				continue;
			}
			System.out.println("> " + line);
			String[] words = line.split("\t");
			Method method = find(words[0], words.length - 1);
			try
			{
				if(method == null)
				{
					ActivityController.class.getMethod(words[0]).invoke(controller);
					continue;
				}
				Object[] arguments = new Object[words.length - 1];
				for(int i = 0; i < arguments.length; i++)
				{
					Class<?> type = method.getParameterTypes()[i];
					arguments[i] = type == long.class ? Long.valueOf(words[i + 1])
						: type == boolean.class ? Boolean.valueOf(words[i + 1]) : words[i + 1];
				}
				Object result = method.invoke(controller.get(), arguments);
				if(method.getReturnType() != void.class)
				{
					System.out.println("= " + result);
				}
			}
			catch(InvocationTargetException e)
			{
				System.out.println("! " + e.getCause());
			}
		}
		controller.pause().stop().destroy();
	}

	private static Method find(String name, int argumentCount)
	{
		for(Method method : MainActivity.class.getMethods())
		{
			if(method.getName().equals(name) && method.getParameterCount() == argumentCount)
			{
				return method;
			}
		}
		return null;
	}
}
