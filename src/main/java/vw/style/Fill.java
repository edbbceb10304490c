package vw.style;

import vw.Color;

/**
 * 표준 Style
 * Polygon,5.Geometry에서 Fill(채울 색상)정보 등 배경을 그리는 속성을 설정한다.
 *
 */


public class Fill extends Style {
    /**
     * The defaults are a blue solid fill. The no-arg constructor keeps both, while Fill(Color)
     * replaces only the color.
     */
    Color color = Color.BLUE; 							//채우기 색상
    FillPattern pattern = FillPattern.SOLID; //채우기 패턴
    
    /**
     * stroke stays null until setStroke is called.
     */
    Stroke stroke; 									//윤곽선 그리기
    
	public Fill	(){
		
	}
	
	public Fill(Color color) {
        this.color = color;
    }
	
	public Color getColor()
	{
		return color;
	}
	
	public void setColor(Color color)
	{
		this.color = color;
	}
	
	public FillPattern getPattern()
	{
		return pattern;
	}
	
	public void setPattern(FillPattern pattern)
	{
		this.pattern = pattern;
	}
	
	public Stroke getStroke() {
        return stroke;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }
}
